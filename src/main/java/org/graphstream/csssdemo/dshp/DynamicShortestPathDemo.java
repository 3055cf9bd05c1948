/*
 * Grows a random graph with a Dorogovtsev-Mendes generator while a dynamic one-to-all shortest
 * path from node "0" is recomputed after each batch of events. UI classes are then set so the
 * stylesheet can draw the result; 350 rounds at 50 ms give about 17.5 seconds of growth.
 */
package org.graphstream.csssdemo.dshp;

import org.graphstream.algorithm.networksimplex.DynamicOneToAllShortestPath;
import org.graphstream.algorithm.generator.DorogovtsevMendesGenerator;
import org.graphstream.algorithm.generator.Generator;
import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;

public class DynamicShortestPathDemo
{
	public static void pause( long ms )
	{
		try { Thread.sleep( ms ); } catch( Exception e ) {}
	}

	public static void main( String args[] )
	{
		Graph graph = new SingleGraph( "dshp-demo" );
		DynamicOneToAllShortestPath dsp = new DynamicOneToAllShortestPath( null );
		
		graph.addAttribute( "dsp.source", "0" );
		graph.addAttribute( "ui.stylesheet", "url('dshp.css')" );
		
		// The algorithm is bound to the graph before the generator starts feeding it events.
		dsp.init( graph );
		dsp.setSource( "0" );
		
		graph.display();

		Generator gen = new DorogovtsevMendesGenerator();
		
		gen.addSink( graph );
		gen.begin();

		for( int i=0; i<350; i++ )
		{
			pause( 50 );
			gen.nextEvents();
			dsp.compute();
			dsp.setUIClasses();
		}
		
		gen.end();
	}
}
