// Stand-in name: obfuscated androidx.lifecycle.DefaultLifecycleObserver.
package androidx.lifecycle

typealias f_2 = DefaultLifecycleObserver
