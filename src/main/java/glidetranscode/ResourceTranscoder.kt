package glidetranscode

import glideengine.Resource
import glideload.DecodeOptions

/** Turns a resource of one type into another, or gives null when it can't. */
interface ResourceTranscoder {
    fun transcode(resource: Resource, options: DecodeOptions): Resource?
}
