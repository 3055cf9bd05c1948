/*
 * Runs a boid flocking simulation loaded from a DGS configuration file and shows a sprite whose
 * label reports how many connected components the boid graph has, refreshed after each simulation
 * step.
 */
package org.graphstream.csssdemo.boidscc;

import org.graphstream.algorithm.ConnectedComponents;
import org.graphstream.boids.BoidGraph;
import org.graphstream.ui.graphicGraph.stylesheet.StyleConstants.Units;
import org.graphstream.ui.spriteManager.Sprite;
import org.graphstream.ui.spriteManager.SpriteManager;

public class BoidsCC
{
	public static void main( String args[] )
		throws java.io.IOException
	{
		BoidGraph graph = new BoidGraph( "configExample.dgs" );
		// The algorithm is given the graph at construction, so its count follows the edges the
		// simulation adds and removes.
		ConnectedComponents cc = new ConnectedComponents( graph );

		graph.display( false );
		
		// A single sprite shows the current number of connected components.
		SpriteManager sprites = new SpriteManager( graph );
		Sprite sprite = sprites.addSprite( "cc-count" );
		sprite.setPosition( Units.PX, 20, 20, 0 );
		
		// Never ends: about every 20 ms the boids advance one step, then the sprite label is
		// rewritten.
		while( true )
		{
			nap( 20 );
			graph.step();
			sprite.addAttribute( "ui.label",
					String.format( "%d connected components", cc.getConnectedComponentsCount() ) );
		}
	}

	public static void nap( long ms )
	{
		try { Thread.sleep( ms ); } catch( Exception e ) {}
	}
}
