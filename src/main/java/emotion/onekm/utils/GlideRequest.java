/*
 * Wraps Glide's RequestBuilder so that every chained option call keeps the GlideRequest type,
 * letting callers mix options and load calls in any order without casting. Each override calls the
 * parent method and casts its result back. The cast holds because the parent returns either this
 * builder or a clone of it, and a clone keeps the runtime class. Instances come from
 * GlideRequests.as(), which binds the shared Glide instance, a request manager and the target
 * resource class, and from getDownloadOnlyRequest, which copies an existing request. Options
 * accumulate on the same builder unless autoClone() makes each call work on a copy.
 */
package emotion.onekm.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * The {@link com.bumptech.glide.RequestBuilder} subclass for this application whose
 * chainable methods return {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType>
    extends RequestBuilder<TranscodeType>
    implements Cloneable {

  /**
   * Copy constructor that takes over the settings of other while retyping the result to
   * transcodeClass; getDownloadOnlyRequest uses it to turn a request of any type into a File
   * request.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Fresh builder bound to one request manager and context. GlideRequests.as() is the caller shown
   * here, so that manager's lifecycle governs loads started from this builder.
   */
  GlideRequest(@NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Copies this request into a File-typed one, then applies the library's download-only options.
   * The model, listeners and other settings carry over, and the result is the cached source file
   * rather than a decoded image.
   */
  @Override
  @NonNull
  @CheckResult
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * The multiplier scales the measured target size: 0.5 on a 200 by 100 pixel view decodes at 100
   * by 50.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  /**
   * With the flag set, the load only succeeds from the memory or disk cache and fails instead of
   * fetching from the source.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  /**
   * Chooses whether source data, the decoded resource, both or neither are written to disk. Later
   * loads can reuse only what this strategy stored.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  /**
   * The placeholder shows while the load runs; fallback shows when the model is null, and error
   * shows when the load fails. The three can be set independently in either form, Drawable or
   * resource id.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  /**
   * Skipping affects only the in-memory cache; disk caching still follows diskCacheStrategy.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * Fixes the decode size in pixels instead of measuring the target view.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  /**
   * Square shorthand: override(100) gives the same 100 by 100 size as override(100, 100).
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> override(int size) {
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  /**
   * The signature joins the cache key, so changing it makes earlier cached entries for the same
   * model unreachable.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
    return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  /**
   * Stores a typed decoder or encoder option; Y ties the value type to the option, so a mismatched
   * value fails to compile.
   */
  @NonNull
  @Override
  @CheckResult
  public <Y> GlideRequest<TranscodeType> set(
      @NonNull Option<Y> option, @NonNull Y y) {
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> encodeFormat(
      @NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> encodeQuality(int quality) {
    // Quality applies when a bitmap is encoded in a lossy format such as the one chosen by
    // encodeFormat.
    return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> frame(long value) {
    // Chooses the video frame, in microseconds, to decode when the model is a video.
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> downsample(
      @NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> timeout(int value) {
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  /**
   * The optional variants skip resource types that have no matching transformation. centerCrop and
   * the other plain variants require that the transformation can be applied.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  /**
   * Several transformations run in the order given, each on the output of the previous one.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @Override
  @CheckResult
  @Deprecated
  public GlideRequest<TranscodeType> transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> GlideRequest<TranscodeType> optionalTransform(
      @NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(
        resourceClass, transformation);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> GlideRequest<TranscodeType> transform(
      @NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
  }

  /**
   * Clears transformations, including ones set earlier in this chain or inherited from default
   * options.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * After lock, changing options on this builder fails. autoClone instead makes every later option
   * call return a modified copy, which is why the result of each method here must be kept.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> lock() {
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> autoClone() {
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  /**
   * Merges other over the current options: values that other sets win, and values it leaves unset
   * keep this builder's settings.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
    return (GlideRequest<TranscodeType>) super.apply(other);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  /**
   * listener replaces any listeners set before, while addListener appends, so call order decides
   * which listeners fire.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * The error request starts only if the main load fails. The Object variant builds that request
   * from another model using a copy of this request's settings.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> error(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.error(model);
  }

  /**
   * The thumbnail request runs alongside the main load, and its result shows until the main load
   * completes.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  @SafeVarargs
  @NonNull
  @Override
  @CheckResult
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable List<com.bumptech.glide.RequestBuilder<TranscodeType>> thumbnailRequests) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
  }

  /**
   * Loads the same model at a fraction of the target size as a preview: 0.25 on a 400 pixel view
   * gives a 100 pixel thumbnail.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   * Each load overload records the model and returns this builder; nothing is fetched until the
   * request is started on a target.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  /**
   * The Integer is an Android resource id, either a raw or a drawable resource.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  @CheckResult
  @Deprecated
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * Produces a copy whose later option changes do not affect this builder, so one configured
   * request can be branched into several.
   */
  @SuppressWarnings({"unchecked", "CheckResult"})
  @NonNull
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
