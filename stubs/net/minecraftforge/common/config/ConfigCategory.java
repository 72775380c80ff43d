// Stand-in of Forge's net.minecraftforge.common.config.ConfigCategory: a named group of properties with a comment.
package net.minecraftforge.common.config;

import java.util.TreeMap;

public class ConfigCategory extends TreeMap<String, Property>
{
	private String comment;

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public String getComment()
	{
		return comment;
	}
}
