/*
 * Opens a styled viewer with automatic layout turned off, then replays the DGS file
 * data/lastGraph.dgs into the graph so the drawing changes as each event arrives.
 */
package org.graphstream.csssdemo.tutorial2;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.stream.file.*;

/**
 * TP2 : Reading graphs
 *
 */
public class Tutorial2
{
	public static void main( String args[] )
	{
	    Graph graph = new SingleGraph( "Tutorial 2" );
	    
	    graph.addAttribute( "ui.stylesheet", "url('common.css')" );
	    graph.addAttribute( "ui.quality" );
	    graph.addAttribute( "ui.antialias" );

	    graph.display().disableAutoLayout();

	    String graphFile = "data/lastGraph.dgs";
		
		try
		{
			FileSource source = FileSourceFactory.sourceFor( graphFile );
			
		    source.addSink( graph );

			source.begin( graphFile );
			
			// nextEvents reads the next events on each call and returns false at the end of the
			// file, so this loop drives the whole replay.
			while( source.nextEvents() )
			{
				// Observe here the generation of the graph.
			}
			// while graph has not ended
			
			source.end();
		}
		catch( Exception e )
		{
		    // Any read or parse error is printed, and the viewer stays open.
		    e.printStackTrace();
		}
	}
}
