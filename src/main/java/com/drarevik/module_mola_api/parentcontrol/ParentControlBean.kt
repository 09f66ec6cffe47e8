/*
 * Names a list of ParentControlBeanItem so getAgeRating can return the whole list as one type.
 */
package com.drarevik.module_mola_api.parentcontrol

class ParentControlBean : ArrayList<ParentControlBeanItem>()
