/*
 * Both methods ignore their char arguments and return the input itself: decodeWithTwoChars("ab",
 * 'x', 'y') gives "ab", and null gives null.
 */
package namedecoding;

/**
 * Decodes the hidden method names that AGRequest looks up in StringDecoder. The decoding is not
 * part of this project: a name comes back as given, so the lookup finds no method and fails.
 */
public class NameDecoder {
    public static String decodeWithTwoChars(String encoded, char first, char second) {
        return encoded;
    }

    public static String decodeWithThreeChars(String encoded, char first, char second, char third) {
        return encoded;
    }
}
