/*
 * Each test runs one demo's main, then polls the open Swing windows through shown, which finds
 * each showing frame's View and collects the nodes and sprites inside its bounds. Demos whose main
 * keeps looping run on daemon threads through start, so the test can go on. The tests check ids,
 * labels, positions or ui.class attributes of what is collected.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.net.ServerSocket;
import java.util.*;

import org.graphstream.csssdemo.boidscc.BoidsCC;
import org.graphstream.csssdemo.dshp.DynamicShortestPathDemo;
import org.graphstream.csssdemo.funordull.FunOrDull;
import org.graphstream.csssdemo.tutorial1.Tutorial1;
import org.graphstream.csssdemo.tutorial2.Tutorial2;
import org.graphstream.csssdemo.tutorial3.RWPViewer;
import org.graphstream.csssdemo.tutorial4.LinLogLayout;
import org.graphstream.graph.Edge;
import org.graphstream.ui.graphicGraph.GraphicElement;
import org.graphstream.ui.graphicGraph.GraphicGraph;
import org.graphstream.ui.graphicGraph.GraphicNode;
import org.graphstream.ui.swingViewer.View;
import org.junit.After;
import org.junit.Test;

/** Runs each demo's own main under Xvfb and reads what its window shows through gs-core's View. */
public class DemosTest
{
	@After
	public void closeWindows()
	{
		// Disposing every frame matters because shown gathers from all showing frames, so a
		// leftover window would add to a later test's counts.
		for( Frame frame : Frame.getFrames() )
			frame.dispose();
	}

	@Test
	public void tutorial1ShowsTriangle() throws Exception
	{
		Tutorial1.main( null );
		assertEquals( Set.of( "A", "B", "C" ), ids( shown( 3 ) ) );
	}

	@Test
	public void tutorial2ShowsTheFilesNodes() throws Exception
	{
		Tutorial2.main( null );
		assertEquals( Set.of( "A", "B", "C", "D", "E" ), ids( shown( 5 ) ) );
	}

	@Test
	public void rwpViewerShowsStreamedNodes() throws Exception
	{
		// Port 0 lets the system pick a free port; the socket is closed at once so that port is
		// free again, and it reaches RandomWaypoint through the tutorial3 properties.
		ServerSocket socket = new ServerSocket( 0 );
		System.setProperty( "tutorial3.ip", "127.0.0.1" );
		System.setProperty( "tutorial3.port", "" + socket.getLocalPort() );
		socket.close();
		start( () -> RWPViewer.main( null ) );
		// Gives the viewer two seconds to start before RandomWaypoint begins sending.
		Thread.sleep( 2000 );
		start( () -> RandomWaypoint.main( null ) );
		assertEquals( 40, shown( 40 ).size() );
	}

	@Test
	public void linLogSpreadsTheNodes() throws Exception
	{
		new LinLogLayout().findCommunities( "data/linlog.dgs" );
		Thread.sleep( 3000 );
		Set<String> spots = new HashSet<>();
		for( GraphicElement node : shown( 15 ) )
			spots.add( node.getX() + "," + node.getY() );
		// Fifteen distinct "x,y" strings mean that no two nodes share a position after the layout
		// has run for three seconds.
		assertEquals( 15, spots.size() );
	}

	@Test
	public void boidsMoveAndComponentsAreCounted() throws Exception
	{
		start( () -> BoidsCC.main( null ) );
		Map<String, Double> before = new HashMap<>();
		for( GraphicElement boid : shown( 100 ) )
			before.put( boid.getId(), boid.getX() );
		Thread.sleep( 1000 );
		int moved = 0;
		for( GraphicElement boid : shown( 100 ) )
			if( boid instanceof GraphicNode && boid.getX() != before.getOrDefault( boid.getId(), boid.getX() ) )
				moved++;
		assertTrue( moved > 0 );
		String label = shown( 100 ).get( 0 ).myGraph().getSprite( "cc-count" ).getLabel();
		assertTrue( label, label.matches( "[1-9]\\d* connected components" ) );
	}

	@Test
	public void shortestPathTreeReachesEveryNode() throws Exception
	{
		DynamicShortestPathDemo.main( null );
		Thread.sleep( 1000 );
		GraphicGraph graph = shown( 353 ).get( 0 ).myGraph();
		int tree = 0;
		for( Edge edge : graph.getEachEdge() )
			if( "basic".equals( edge.getAttribute( "ui.class" ) ) )
				tree++;
		// A tree that spans N nodes has N-1 edges, so if the graph has 353 nodes, 352 edges must
		// carry class basic.
		assertEquals( graph.getNodeCount() - 1, tree );
		assertEquals( "supply_balanced", graph.getNode( "0" ).getAttribute( "ui.class" ) );
	}

	@Test
	public void funOrDullShowsNodesAndLabels() throws Exception
	{
		FunOrDull.main( null );
		Map<String, String> labels = new HashMap<>();
		for( GraphicElement node : shown( 4 ) )
			labels.put( node.getId(), node.getLabel() );
		assertEquals( Set.of( "Empty", "A", "B", "C" ), labels.keySet() );
		assertEquals( "An easy caption", labels.get( "A" ) );
		assertEquals( "B", labels.get( "B" ) );
	}

	interface Main { void run() throws Exception; }

	static void start( Main main )
	{
		// Exceptions from the demo are only printed, so a failed start shows up as a short count
		// in shown.
		Thread thread = new Thread( () -> { try { main.run(); } catch( Exception e ) { e.printStackTrace(); } } );
		thread.setDaemon( true );
		thread.start();
	}

	/** What the open window shows, once it shows at least min nodes or sprites. */
	static List<GraphicElement> shown( int min ) throws Exception
	{
		List<GraphicElement> elements = new ArrayList<>();
		// Polls up to 100 times at 100 ms, about ten seconds, and stops once min elements are
		// seen; if time runs out first, the assert below fails.
		for( int i=0; i<100 && elements.size() < min; i++ )
		{
			Thread.sleep( 100 );
			// Reads the views on the event dispatch thread, clearing the list on each pass so it
			// holds only the latest snapshot.
			EventQueue.invokeAndWait( () -> {
				elements.clear();
				for( Frame frame : Frame.getFrames() )
				{
					View view = view( frame );
					if( frame.isShowing() && view != null )
						elements.addAll( view.allNodesOrSpritesIn( 0, 0, view.getWidth(), view.getHeight() ) );
				}
			} );
		}
		assertTrue( "shown: " + elements.size(), elements.size() >= min );
		return elements;
	}

	static View view( Container container )
	{
		for( Component component : container.getComponents() )
		{
			// This search is depth-first and returns the first View it finds, so a frame with
			// several views yields only one.
			View view = component instanceof View ? (View) component
					: component instanceof Container ? view( (Container) component ) : null;
			if( view != null )
				return view;
		}
		return null;
	}

	static Set<String> ids( List<GraphicElement> elements )
	{
		Set<String> ids = new HashSet<>();
		for( GraphicElement element : elements )
			ids.add( element.getId() );
		return ids;
	}
}
