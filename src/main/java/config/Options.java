package config;

/** Options handed to a constructor. */
public class Options {}
