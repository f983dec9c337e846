// Stand-in for the Easemob chat SDK: no pinyin table; the text itself is its one token's target.
package com.easemob.util;

import java.util.ArrayList;

public class HanziToPinyin {
	private static final HanziToPinyin instance = new HanziToPinyin();

	public static class Token {
		public String source;
		public String target;

		public Token(String source, String target) {
			this.source = source;
			this.target = target;
		}
	}

	public static HanziToPinyin getInstance() {
		return instance;
	}

	/**
	 * Returns one token whose target is the text unchanged (a Chinese character stays itself);
	 * empty text gives no token.
	 */
	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		if (input != null && input.length() > 0) {
			tokens.add(new Token(input, input));
		}
		return tokens;
	}
}
