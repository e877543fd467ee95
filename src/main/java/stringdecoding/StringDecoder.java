package stringdecoding;

/**
 * Holds the decoders of AGRequest's hidden strings. They are not part of this project, so it has
 * none, and AGRequest's lookups fail.
 */
public class StringDecoder {
}
