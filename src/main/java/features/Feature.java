package features;

/** A Play-services API feature descriptor: the one that common.status.Feature holds. */
public class Feature extends common.status.Feature {
}
