/*
 * Canvas that clears itself to black and draws in white how many times it has been painted,
 * quitting the application through MIDlet1.quitApp when a command fires.
 */
package solnetor.m3g;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas implements CommandListener
{
	int frame;

	public MainCanvas()
	{
		addCommand(new Command("Exit", Command.EXIT, 1));
		setCommandListener(this);
	}

	public void startApp()
	{
		frame = 0;
	}

	protected void paint(Graphics g)
	{
		// The count grows once per paint call, so tests sample it to measure how often the screen
		// repaints.
		frame++;
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFFFFFF);
		g.drawString("Frame " + frame, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void commandAction(Command c, Displayable d)
	{
		// Both arguments are ignored, so any command quits.
		MIDlet1.quitApp();
	}
}
