/*
 * Immutable set of every option for one image load, from the source data and target through bitmap
 * format, cache policies, factories and listeners. newBuilder starts a builder from an existing
 * config and its context, so a variant can be made without restating every field. equals compares
 * all twenty-four properties. hashCode folds a different mix of values into a 31-multiplier chain,
 * where some slots are fixed constants or read a member of a property.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import okhttp3.Headers

class ImageRequestConfig(
    val context: Context,
    val data: Any,
    val target: Target?,
    val bitmapConfig: Bitmap.Config,
    val colorSpace: ColorSpaceMode,
    val transformations: List<*>,
    val parameters: Parameters,
    val headers: Headers,
    val lifecycle: RequestTags,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val placeholderFactory: RequestFactory,
    val errorFactory: RequestFactory,
    val fallbackFactory: RequestFactory,
    val sizeResolver: RequestFactory,
    val precision: Interceptor2,
    val scale: ScaleSetting,
    val premultipliedAlpha: AlphaMode,
    val interceptorChain: EventListener2,
    val transitionFactory: TransitionOption,
    val eventListener: EventListenerSetting
) {
    companion object {
        /**
         * The builder gets both the config and its context, so one call is enough to copy a
         * request.
         */
        @JvmStatic
        fun newBuilder(config: ImageRequestConfig): ImageRequestBuilder = ImageRequestBuilder(config, config.context)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequestConfig) return false
        // Two configs are equal only when every one of the twenty-four properties matches under
        // its own equals.
        return context == other.context && data == other.data && target == other.target &&
            bitmapConfig == other.bitmapConfig && colorSpace == other.colorSpace &&
            transformations == other.transformations && parameters == other.parameters &&
            headers == other.headers && lifecycle == other.lifecycle &&
            allowHardware == other.allowHardware && allowRgb565 == other.allowRgb565 &&
            memoryCachePolicy == other.memoryCachePolicy && diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy && placeholderFactory == other.placeholderFactory &&
            errorFactory == other.errorFactory && fallbackFactory == other.fallbackFactory &&
            sizeResolver == other.sizeResolver && precision == other.precision &&
            scale == other.scale && premultipliedAlpha == other.premultipliedAlpha &&
            interceptorChain == other.interceptorChain && transitionFactory == other.transitionFactory &&
            eventListener == other.eventListener
    }

    // Lines without a value stand for slots that always hash to 0.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next value, and Int overflow wraps around. For
        // example, a context hash of 1 and a data hash of 2 give 31 * 1 + 2 = 33 after two steps.
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result
        result = 31 * result + colorSpace.hashCode()
        result = 31 * result
        result = 31 * result
        result = 31 * result + transformations.hashCode()
        // This adds the hash of the Parameters class, which is the same for every config, so
        // configs that differ only in parameters hash alike.
        result = 31 * result + Parameters::class.java.hashCode()
        result = 31 * result + headers.hashCode()
        // The lifecycle slot hashes its tags, not the lifecycle object itself.
        result = 31 * result + lifecycle.tags.hashCode()
        // The hash of true is the same in every config, so this slot only shifts the result.
        result = 31 * result + true.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        // The interceptor chain slot hashes its values collection, not the chain object itself.
        result = 31 * result + interceptorChain.values.hashCode()
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + eventListener.hashCode()
        return result
    }
}
