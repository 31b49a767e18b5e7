/*
 * Checks the join greeting, the TNT block and the rank and Alpha Level prefixes shown in chat.
 */
package com.telsalor.survival;

import org.junit.Test;

public class ListenersTest extends PluginTest {

	@Test
	public void greetsWhoJoins() throws Exception {
		seen(run("join Bob"), "[Bob] [AS] Welcome, Bob! Type /help for the commands, or /story to begin the Alpha story.");
	}

	@Test
	public void tntIsNotPlaced() throws Exception {
		// LAPIS_ORE is placed as a control, to show that only TNT is blocked.
		String out = run("join Bob", "Bob place TNT", "Bob place LAPIS_ORE");
		seen(out, "[Bob] [AS] TNT is disabled on this server!", "the placing of TNT by Bob was cancelled", "Bob placed LAPIS_ORE");
	}

	@Test
	public void chatShowsRankAndAlphaLevel() throws Exception {
		// The Alpha Level prefix appears only after /story, and the last line checks that a
		// percent sign reaches chat as typed.
		String out = run("join Bob", "join Ann op", "Bob say hi", "Ann say hello", "Bob /story", "Bob say again", "Ann say 100% sure");
		seen(out, "<chat> [Player] Bob >>> hi", "<chat> [Owner] Ann >>> hello", "<chat> [Alpha Level 0] [Player] Bob >>> again", "<chat> [Owner] Ann >>> 100% sure");
	}
}
