// Stand-in of the host server's Bukkit API (not the real one): an objective: a title and a score per entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	final Map<String, Integer> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot slot;

	public void setDisplayName(String name) { displayName = name; }

	public DisplaySlot getDisplaySlot() { return slot; }

	/**
	 * Leaves other objectives in this slot; Bukkit clears them.
	 */
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

	public Score getScore(String entry) { return new Score(this, entry); }

	/** The title, then the entries from the highest score down, as a sidebar shows them. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + displayName + "\"");
		scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
				.forEach(score -> text.append("\n  ").append(score.getValue()).append(": ").append(score.getKey()));
		return text.toString();
	}
}
