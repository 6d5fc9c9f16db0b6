package strings;

/** Joins strings into colon-separated keys. */
public final class KeyFormatter {

    /**
     * Returns the two strings joined by a colon.
     *
     * @param a The first part of the key.
     * @param b The second part of the key.
     */
    public static String joinPair(String a, String b) {
        // A null a throws NullPointerException. A null b is written as "null" and counted as 4
        // characters. Example: ("x", "yz") gives capacity 4 and "x:yz".
        return new StringBuilder(a.length() + 1 + String.valueOf(b).length()).append(a).append(":").append(b)
                .toString();
    }

    /**
     * Returns the three strings joined by colons.
     *
     * @param a The first part of the key.
     * @param b The second part of the key.
     * @param c The third part of the key.
     */
    public static String joinTriple(String a, String b, String c) {
        // The 2 reserves room for the two colons.
        return new StringBuilder(a.length() + 2 + String.valueOf(b).length() + String.valueOf(c).length())
                .append(a).append(":").append(b).append(":").append(c).toString();
    }
}
