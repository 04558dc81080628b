/*
 * A content source that can build further sources from a context, an id and a config.
 */
package app.core;

public interface ContentFactory extends ComposeContentSource {
    ComposeContentSource create(CoroutineContextNode context, int id, ContentConfig source);

}
