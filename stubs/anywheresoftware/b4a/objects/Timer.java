// Stand-in for the B4A Core library's Timer: raises "<eventname>_tick" on the main looper every Interval ms while Enabled.
package anywheresoftware.b4a.objects;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;

	private final Runnable tick = new Runnable() {
		public void run() {
			if (!enabled)
				return;
			BA.handler().postDelayed(this, interval);
			ba.raiseEvent(Timer.this, event);
		}
	};

	/** The timer starts disabled. */
	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(Locale.ROOT) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return enabled;
	}

	/** Enabling (again) counts the interval from now. */
	public void setEnabled(boolean enabled) {
		BA.handler().removeCallbacks(tick);
		this.enabled = enabled;
		if (enabled)
			BA.handler().postDelayed(tick, interval);
	}
}
