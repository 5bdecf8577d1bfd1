package app.text;

/**
 * Fills a concatenation recipe: after its first character (the number of arguments), each
 * U+0001 character of the recipe is replaced by the next argument; every other character is
 * copied.
 */
public final class PlaceholderFormatter {
    private PlaceholderFormatter() {
    }

    public static void format(String recipe, StringBuilder out, String[] args) {
        int next = 0;
        for (int i = 1; i < recipe.length(); i++) {
            char c = recipe.charAt(i);
            if (c == '\u0001' && next < args.length) {
                out.append(args[next++]);
            } else {
                out.append(c);
            }
        }
    }
}
