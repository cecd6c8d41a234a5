// Stand-in for DataFixerUpper's Codec: nothing here encodes.
package com.mojang.serialization;

public interface Codec<A> {
	Codec<Long> LONG = new Codec<>() {};
}
