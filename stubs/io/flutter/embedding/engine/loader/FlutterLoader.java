// Stand-in for the Flutter engine's loader (io.flutter): a type only.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {}
