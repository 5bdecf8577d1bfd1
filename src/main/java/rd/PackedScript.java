package rd;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A script in the "packed" form many video host pages use to serve their player set-up:
 * eval(function(p,a,c,k,e,d){...}('payload',radix,count,'word|word|...'.split('|'),...)).
 * The payload's words are numbers in the given radix that index the word list; unpack() puts the
 * words back.
 */
public final class PackedScript {

    private static final Pattern ARGS = Pattern.compile(
            "\\}\\s*\\(\\s*'(.*)',\\s*(\\d+|\\[\\]),\\s*(\\d+),\\s*'(.*?)'\\.split\\('\\|'\\)",
            Pattern.DOTALL);
    private static final String ALPHABET_62 =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final String script;

    public PackedScript(String script) {
        this.script = script;
    }

    public boolean isPacked() {
        return script != null
                && script.replace(" ", "").startsWith("eval(function(p,a,c,k,e,");
    }

    /** The unpacked script, or null when it is not packed or its arguments can't be read. */
    public String unpack() {
        if (!isPacked()) {
            return null;
        }
        Matcher args = ARGS.matcher(script);
        if (!args.find()) {
            return null;
        }
        String payload = args.group(1).replace("\\'", "'").replace("\\\\", "\\");
        int radix = "[]".equals(args.group(2)) ? 62 : Integer.parseInt(args.group(2));
        int count = Integer.parseInt(args.group(3));
        String[] words = args.group(4).split("\\|", -1);
        if (words.length != count || radix < 2 || radix > 62) {
            return null;
        }
        Matcher word = Pattern.compile("\\b\\w+\\b").matcher(payload);
        StringBuffer out = new StringBuffer();
        while (word.find()) {
            String token = word.group();
            int index = unbase(token, radix);
            String replacement = index >= 0 && index < words.length && !words[index].isEmpty()
                    ? words[index] : token;
            word.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        word.appendTail(out);
        return out.toString();
    }

    private static int unbase(String token, int radix) {
        if (radix <= 36) {
            try {
                return Integer.parseInt(token, radix);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        String alphabet = ALPHABET_62;
        int value = 0;
        for (int i = 0; i < token.length(); i++) {
            int digit = alphabet.indexOf(token.charAt(i));
            if (digit < 0 || digit >= radix) {
                return -1;
            }
            value = value * radix + digit;
        }
        return value;
    }
}
