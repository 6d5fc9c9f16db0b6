package strings;

/** Joins strings into colon-separated keys. */
public final class KeyFormatter {

    /**
     * Returns the two strings joined by a colon.
     *
     * @param first The first part of the key.
     * @param second The second part of the key.
     */
    public static String joinPair(String first, String second) {
        // A null first throws NullPointerException. A null second is written as "null" and
        // counted as 4 characters. Example: ("x", "yz") gives capacity 4 and "x:yz".
        return new StringBuilder(first.length() + 1 + String.valueOf(second).length())
                .append(first).append(":").append(second).toString();
    }

    /**
     * Returns the three strings joined by colons.
     *
     * @param first The first part of the key.
     * @param second The second part of the key.
     * @param third The third part of the key.
     */
    public static String joinTriple(String first, String second, String third) {
        // The 2 reserves room for the two colons.
        return new StringBuilder(first.length() + 2 + String.valueOf(second).length()
                + String.valueOf(third).length())
                .append(first).append(":").append(second).append(":").append(third).toString();
    }
}
