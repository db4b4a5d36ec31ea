package app.assets;

/**
 * One entry read from a profile asset.
 */
public final class AssetEntry {
}
