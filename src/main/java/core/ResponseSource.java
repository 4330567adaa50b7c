package core;

/**
 * The source a ServerResponse resolves its actions to.
 */
public class ResponseSource {
}
