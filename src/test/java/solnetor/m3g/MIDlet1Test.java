/*
 * Launches the MIDlet in a headless emulator host, waits for its MainCanvas, and judges the game
 * loop by sampling the canvas paint counter across sleeps. The tests check that painting stops
 * while another screen is current, that pause and resume leave the number of GameManager.run
 * threads unchanged, and that exit stops painting.
 */
package solnetor.m3g;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.junit.Before;
import org.junit.Test;

public class MIDlet1Test
{
	MainCanvas canvas;

	@Before
	public void start() throws Exception
	{
		org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "solnetor.m3g.MIDlet1" });
		// Polls every 10 ms until the MIDlet's display has a current screen, with no time limit.
		do
		{
			Thread.sleep(10);
			canvas = (MainCanvas) Display.getDisplay(MIDlet1.instance).getCurrent();
		}
		while (canvas == null);
	}

	/**
	 * If the counter reads 40 before the sleep and 52 after, this returns 12.
	 */
	int framesIn(long ms) throws Exception
	{
		int before = canvas.frame;
		Thread.sleep(ms);
		return canvas.frame - before;
	}

	int loops()
	{
		int n = 0;
		// Counts matching GameManager.run stack frames across all live threads.
		for (StackTraceElement[] trace : Thread.getAllStackTraces().values())
		{
			for (StackTraceElement e : trace)
			{
				if (e.getClassName().equals(GameManager.class.getName()) && e.getMethodName().equals("run"))
				{
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void paintsFramesOnlyWhileCanvasIsCurrent() throws Exception
	{
		assertTrue(framesIn(300) > 5);
		Display.getDisplay(MIDlet1.instance).setCurrent(new Form("other"));
		// Gives any paint already under way time to finish before measuring.
		Thread.sleep(100);
		assertEquals(0, framesIn(300));
	}

	@Test
	public void resumeKeepsOneLoop() throws Exception
	{
		int before = loops();
		MIDletAccess access = MIDletBridge.getMIDletAccess(MIDlet1.instance);
		access.pauseApp();
		access.startApp();
		assertTrue(framesIn(300) > 5);
		assertEquals(before, loops());
	}

	@Test
	public void exitStopsTheLoop() throws Exception
	{
		// A null command works because commandAction ignores its arguments.
		canvas.commandAction(null, canvas);
		assertNull(MIDlet1.instance);
		// The host is back at its launcher, still alive
		assertTrue(MIDletBridge.getMIDletContext().isLauncher());
		assertEquals(0, framesIn(300));
	}
}
