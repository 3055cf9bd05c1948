package org.graphstream.csssdemo.funordull;

import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;

public class FunOrDull
{
	public static void main( String args[] )
		throws InterruptedException
	{
	    // Create a new empty graph, nicer to see if you
	    // initially put one node.
	    Graph graph = new SingleGraph( "fun-or-dull" );

	    // Create an empty node.
	    graph.addNode( "Empty" );
	    
	    // Create a node, same as above but the node has
	    // a first attribute : "ui.label" = "An easy caption".
	    Node A = graph.addNode( "A" );
	    A.addAttribute( "ui.label", "An easy caption" );
	    
	    // Create a node with a string name that is also
	    // the node label.
	    Node B = graph.addNode( "B" );
	    B.addAttribute( "ui.label", "B" );
	    
	    // Create a node with an associated object.
	    Node C = graph.addNode( "C" );
	    
	    // Attribute values may be any object. C gets no ui.label, so it is drawn without a
	    // caption.
	    C.addAttribute( "obj", new Object() );
	    
	    graph.display();
	}
}
