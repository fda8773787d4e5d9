package coroutines;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' main-thread dispatcher base, under the name the tree imports it by. */
public abstract class MainDispatcher extends MainCoroutineDispatcher {
}
