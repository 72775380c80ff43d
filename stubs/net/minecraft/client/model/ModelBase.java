// Stand-in of the game's class net.minecraft.client.model.ModelBase: a model made of parts.
package net.minecraft.client.model;

public abstract class ModelBase
{
}
