// Stand-in of Bukkit's ChatColor (stubs/): the colour codes that the plugin uses.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), WHITE('f'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
