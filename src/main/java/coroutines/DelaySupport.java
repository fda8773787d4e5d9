package coroutines;

import kotlinx.coroutines.Delay;

/** kotlinx.coroutines' Delay, under the name the tree imports it by. */
public interface DelaySupport extends Delay {
}
