package text;

/**
 * String building shared by callers that join pieces onto a builder.
 */
public final class TextHelper {
    private TextHelper() {
    }

    // Appends both pieces to the builder and gives its whole text.
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
