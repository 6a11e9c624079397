// Stand-in of Minecraft 1.19.2 (the host): the vertex sink handed to rendering; nothing is drawn, so it has no members.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
