/*
 * Serializable holder for one resource entry, in which every text field starts as an empty string
 * and isShow starts as false, so a field read before assignment is never null unless a caller sets
 * it so.
 */
package com.CalleTo.CalleTo.ProtocalProcess.Default;

import java.io.Serializable;

public class Resource implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String	showName			= "";
	public String	name				= "";
	public String	logourl				= "";
	public String	itemId				= "";
	public String	size				= "";
	public String	level				= "";
	public String	packageName			= "";
	public String	version				= "";
	public String	recommedState		= "";
	public String	elementType			= "";
	public String	shareTip			= "";
	public String	downCount			= "";
	public String	brief				= "";
	public String	outLinkurl			= "";
	public String	subjectPreview		= "";
	public boolean	isShow				= false;
}
