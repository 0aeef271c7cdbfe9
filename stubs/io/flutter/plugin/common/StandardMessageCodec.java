// Stand-in for Flutter's standard message codec; no messages are encoded here.
package io.flutter.plugin.common;

public class StandardMessageCodec {
}
