/*
 * Stand-in for the remote random-waypoint simulation that streams its graph to RWPViewer.
 * Nodes move, each at its own speed, toward a random waypoint in the unit square; an edge
 * joins two nodes while they are within radio range. The graph goes out through a
 * NetStreamSender to the host and port of the tutorial3.ip and tutorial3.port properties.
 */
import java.util.Random;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.stream.netstream.NetStreamSender;

public class RandomWaypoint
{
	public static void main( String args[] )
		throws Exception
	{
		String ip   = System.getProperty( "tutorial3.ip",   "stream.example" );
		int    port = Integer.parseInt( System.getProperty( "tutorial3.port", "36000" ) );
		Graph  graph = new SingleGraph( "RWP" );
		Random random = new Random();
		int    n = 40;
		double range = 0.2;
		double pos[][] = new double[n][], goal[][] = new double[n][], speed[] = new double[n];

		graph.addSink( new NetStreamSender( ip, port ) );

		for( int i=0; i<n; i++ )
		{
			pos[i]  = new double[] { random.nextDouble(), random.nextDouble() };
			goal[i] = new double[] { random.nextDouble(), random.nextDouble() };
			speed[i] = 0.002 + random.nextDouble() * 0.008;
			graph.addNode( "" + i );
		}

		while( true )
		{
			for( int i=0; i<n; i++ )
			{
				double dx = goal[i][0] - pos[i][0], dy = goal[i][1] - pos[i][1], d = Math.hypot( dx, dy );

				if( d <= speed[i] )
				{
					pos[i]  = goal[i];
					goal[i] = new double[] { random.nextDouble(), random.nextDouble() };
				}
				else
				{
					pos[i] = new double[] { pos[i][0] + dx / d * speed[i], pos[i][1] + dy / d * speed[i] };
				}

				graph.getNode( i ).setAttribute( "xy", pos[i][0], pos[i][1] );
			}

			for( int i=0; i<n; i++ )
			{
				for( int j=i+1; j<n; j++ )
				{
					String  id   = i + "-" + j;
					boolean near = Math.hypot( pos[i][0] - pos[j][0], pos[i][1] - pos[j][1] ) < range;

					if( near && graph.getEdge( id ) == null )
						graph.addEdge( id, i, j );
					else if( !near && graph.getEdge( id ) != null )
						graph.removeEdge( id );
				}
			}

			Thread.sleep( 40 );
		}
	}
}
