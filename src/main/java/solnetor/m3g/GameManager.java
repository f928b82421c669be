/*
 * Runs a background thread that keeps repainting a canvas while that canvas is on screen. Start
 * sets the running flag and launches the thread, and run checks that flag under the object's lock
 * on each pass. Stop clears the flag, waits for the thread, then interrupts it.
 */
package solnetor.m3g;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

public class GameManager implements Runnable
{
	Canvas canvas;

    boolean running = false;
	
    Thread thread = null;
	
	public GameManager(Canvas c)
	{
    	canvas = c;
	}
	
    public void Start()
    {
    	running = true;

		thread = new Thread(this);
		thread.start();	    		
    }
    
	public void Stop()
	{
		try
		{
			synchronized(this)
			{
				running = false;
			}
			
			if(thread != null)
			{
				// Give the render thread up to a second to leave its loop
				thread.join(1000);
					
				// If the thread outlives the wait, interrupting it ends a pending sleep.
				if(thread.isAlive())
				{
					System.out.println("ALIVE");
					thread.interrupt();
				}
				else
				{
					System.out.println("DEAD");
				}
			}			
		}
		catch(Exception e)
		{
			System.out.println("STOP => " + e.getMessage());
		}			
	}
	
	public void run()
	{
		Display display;
		
		while (true)
		{
            synchronized(this)
            {
                if(running == false)
                {
                    break;
                }
            }
			
			display = Display.getDisplay(MIDlet1.instance);
			// Repaint only while this canvas is the displayed screen; serviceRepaints waits for
			// the paint to finish before the short sleep.
			if(display.getCurrent() ==  canvas)
			{
				try
				{
					canvas.repaint();
					canvas.serviceRepaints();
					Thread.sleep(10);
				}
				catch(Exception e)
				{
					System.out.println("RUN => " + e.getMessage());
				}
			} 
		}		
	}
}
