/*
 * Shows a graph received live over the network. A NetStream receiver accepts events on a host and
 * port, and those events reach the graph through a thread proxy pipe that the main thread drains
 * in an endless loop.
 */
package org.graphstream.csssdemo.tutorial3;

import java.io.IOException;
import java.net.UnknownHostException;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.stream.netstream.NetStreamReceiver;
import org.graphstream.stream.thread.ThreadProxyPipe;

/**
 * TP2'bis' ! Dynamic graph on remote.
 * 
 */
public class RWPViewer
{
	public static void main( String args[] )
		throws UnknownHostException, IOException, InterruptedException
	{
	    Graph graph = new SingleGraph( "RWPViewer" );
	    
	    graph.addAttribute( "ui.stylesheet", "url('common.css')" );
		graph.addAttribute( "ui.antialias" );
		graph.addAttribute( "ui.quality" );
		// Quality 0 selects the fastest, roughest layout, which suits a graph that keeps changing.
		graph.addAttribute( "layout.quality", 0 );
		
	    graph.display( false );

	    // Host and port come from the properties tutorial3.ip and tutorial3.port, with
	    // stream.example and 36000 as defaults. A non-numeric port throws NumberFormatException
	    // here.
	    String ip   = System.getProperty( "tutorial3.ip",   "stream.example" );
	    int    port = Integer.parseInt( System.getProperty( "tutorial3.port", "36000" ) );
			
		NetStreamReceiver source = new NetStreamReceiver( ip, port );

	    ThreadProxyPipe  pipe    = source.getDefaultStream();

	    pipe.addSink( graph );
		
		try
		{
			while( true )
			{
				Thread.sleep( 10 );	// Allow to enhance the layout quality
				// pump applies on this thread the events the receiver has queued since the last
				// call.
				pipe.pump();
			}
		}
		catch( Exception e )
		{
		    e.printStackTrace();
		}
	}
}
