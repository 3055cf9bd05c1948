/*
 * Builds a static triangle of nodes A, B and C joined by edges AB, BC and CA, then opens a viewer
 * with automatic layout.
 */
package org.graphstream.csssdemo.tutorial1;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;

public class Tutorial1
{
	public static void main( String args[] )
	{
	    Graph graph = new SingleGraph( "Tutorial 1" );
	    
	    graph.addNode( "A" );
	    graph.addNode( "B" );
	    graph.addNode( "C" );
	    graph.addEdge( "AB", "A", "B" );
	    graph.addEdge( "BC", "B", "C" );
	    graph.addEdge( "CA", "C", "A" );
	    
	    graph.display();
	}
}
