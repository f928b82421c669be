/*
 * Shows the main canvas and ties its repaint manager to the MIDlet lifecycle: startApp shows the
 * canvas and starts repainting, while pauseApp and destroyApp stop it.
 */
package solnetor.m3g;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MIDlet1 extends MIDlet
{
	private GameManager GM;
	/**
	 * Set in the constructor so GameManager can fetch the display; quitApp clears it.
	 */
	public static MIDlet1 instance;
	private Display m_display;
	private MainCanvas m_mainCanvas;

	public MIDlet1() 
	{
		instance = this;
		
		// Create the canvas and the manager that repaints it
		m_mainCanvas = new MainCanvas();
		m_display = Display.getDisplay(this);
		GM = new GameManager(m_mainCanvas);
	}

	public void destroyApp(boolean unconditional) 
	{
		GM.Stop();
		notifyDestroyed();
	}

	public void pauseApp() 
	{
		GM.Stop();
	}

	public static void quitApp() 
	{
		instance.destroyApp(true);
		instance = null;
	}

	public void startApp() 
	{
		m_mainCanvas.startApp();
		m_display.setCurrent(m_mainCanvas);	
		GM.Start();
	}		
}
