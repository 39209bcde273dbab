/*
 * What is reported when the server refuses the stored token (code 508021): posted on the event bus
 * under "508021" and sent as JSON by ReportUtils.addUserTokenLossInfo.
 */
package com.dorvavel.lib_network.bean

class addUserTokenLossInfoData
