// Stand-in for the Flutter engine's shell arguments (io.flutter): a type only.
package io.flutter.embedding.engine;

public class FlutterShellArgs {}
