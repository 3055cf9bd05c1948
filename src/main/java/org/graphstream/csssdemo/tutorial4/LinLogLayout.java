/*
 * Loads a graph from a file into a viewer laid out with the LinLog force model, which tends to
 * draw densely linked groups together so communities appear as clusters. main passes
 * data/linlog.dgs to findCommunities, which keeps the graph and viewer in fields.
 */
package org.graphstream.csssdemo.tutorial4;

import java.io.IOException;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.stream.GraphParseException;
import org.graphstream.ui.layout.springbox.implementations.LinLog;
import org.graphstream.ui.swingViewer.Viewer;

public class LinLogLayout
{
	private Graph graph;
	private Viewer viewer;

	public static void main( String args[] )
		throws IOException, GraphParseException
	{
		new LinLogLayout().findCommunities( "data/linlog.dgs" );
	}

	/**
	 * Create a display view and load a graph from the given file.
	 */
	public void findCommunities( String source )
		throws IOException, GraphParseException
	{
		graph  = new SingleGraph( "LinLogLayout" );
		viewer = graph.display( false );
		// The layout is set before the file is read, so nodes are placed as they arrive.
		viewer.enableAutoLayout( new LinLog() );
		
		// Faint edges without arrows let the cluster shapes stand out.
		graph.addAttribute( "ui.stylesheet",
	            "node { text-color: white; }" +
	            "edge { fill-color: rgba( 127, 127, 127, 50 ); arrow-shape: none; }" +
	            "graph { padding: 50px; }" );
	    
	    graph.addAttribute( "ui.quality" );
	    graph.addAttribute( "ui.antialias" );
	    
	    // Reads the whole file, passing any IOException or GraphParseException up to main.
	    graph.read( source );
	}
}
