/*
 * Declares an empty class in the tools package with no members.
 */
package lazy.book.tools;

public class Log {
}
