package app.support;

/** Key under which a field's {@link FieldSpec} stands in its property map. */
public interface MessageType {
}
