/*
 * Constant JSON key names for resource and topAdv elements, so that parsers and builders share one
 * spelling of each key.
 */
package com.CalleTo.CalleTo.ProtocalProcess.TagDef;

public interface ResourceTagDef
{
	/**
	 * Element names for the resource object and the top advert object.
	 */
	String TAG_RESOURCE = "resource";
	String TAG_TOPADV = "topAdv";
	
	//resourceTagDef
	String	LABEL_RESOURCE_SHOWNAME	= "showName";
	String	LABEL_RESOURCE_NAME				= "name";
	String	LABEL_RESOURCE_LOGOURL				= "logourl";
	String	LABEL_RESOURCE_ITEMID				= "itemId";
	String	LABEL_RESOURCE_SIZE				= "size";
	String	LABEL_RESOURCE_LEVEL				= "level";
	String	LABEL_RESOURCE_PACKAGENAME			= "packageName";
	String	LABEL_RESOURCE_VERSION				= "version";
	/**
	 * The key is spelled recommedState, which matches the Resource field name exactly.
	 */
	String	LABEL_RESOURCE_RECOMMEDSTATE		= "recommedState";
	String	LABEL_RESOURCE_ELEMENTTYPE			= "elementType";
	String	LABEL_RESOURCE_SHARETIP			= "shareTip";
	String	LABEL_RESOURCE_DOWNCOUNT			= "downCount";
	String  LABEL_RESOURCE_OUTLINKURL            = "outLinkurl";
	
	//topadvTagdef
	String LABEL_TOPADV_ID = "itemId";
	String LABEL_TOPADV_NAME = "name";
	String LABEL_TOPADV_LOGOURL = "logourl";
	String LABEL_TOPADV_SOURCE = "source";
	String LABEL_TOPADV_FORWARD = "forward";
	String LABEL_TOPADV_ELEMENTTYPE = "elementType";
}
