package com.standin.games;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for a game-services SDK: no server; all lives in memory, and its screens are intents.
 */
public class GameServices {
	public static final String SIGN_IN = "com.standin.games.SIGN_IN";
	public static final String LEADERBOARDS = "com.standin.games.LEADERBOARDS";
	public static final String ACHIEVEMENTS = "com.standin.games.ACHIEVEMENTS";
	private boolean signedIn;
	private final Map<String, Long> best = new TreeMap<String, Long>();
	/** The revealed achievements with their steps. */
	private final Map<String, Integer> steps = new TreeMap<String, Integer>();
	private final Set<String> unlocked = new HashSet<String>();

	public boolean isSignedIn() {
		return signedIn;
	}

	public void signIn() {
		signedIn = true;
	}

	public void signOut() {
		signedIn = false;
	}

	/** Like the others that change data, this keeps nothing for a signed-out player. */
	public void submitScore(String leaderboard, long score) {
		if (signedIn) {
			best.merge(leaderboard, score, Math::max);
		}
	}

	public void unlock(String id) {
		if (signedIn) {
			reveal(id);
			unlocked.add(id);
		}
	}

	public void reveal(String id) {
		increment(id, 0);
	}

	public void increment(String id, int count) {
		if (signedIn) {
			steps.merge(id, count, Integer::sum);
		}
	}

	public ArrayList<String> achievements() {
		ArrayList<String> lines = new ArrayList<String>();
		for (String id : steps.keySet()) {
			lines.add(id + ": " + (unlocked.contains(id) ? "unlocked" : steps.get(id) + " steps"));
		}
		return lines;
	}

	/** The screen for the action, with the player's data; the sign-in screen when signed out. */
	public Intent screen(String action) {
		if (!signedIn) {
			return new Intent(SIGN_IN);
		}
		return new Intent(action).putExtra("scores", best.toString()).putExtra("achievements",
				achievements().toString());
	}
}
