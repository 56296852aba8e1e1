package unnamed;

import java.io.File;

/**
 * Told when a model's rule file is on disk (downloaded or already cached): the model's weights and
 * its rule file are kept on its asset, for the model to be used.
 */
public final class RuleFileCallback implements ProgressListener {
    public final AssetInfo asset;
    public final RuleSet model;
    public final byte kind;

    public RuleFileCallback(AssetInfo asset, RuleSet model, byte kind) {
        this.asset = asset;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void loadModelFile(File file) {
        asset.model = model;
        asset.ruleFile = file;
    }
}
