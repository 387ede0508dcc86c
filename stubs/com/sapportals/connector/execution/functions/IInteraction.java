// Stand-in for the connector framework API (com.sapportals.connector): interaction.
package com.sapportals.connector.execution.functions;

/**
 * Interaction that runs functions of the connected system.
 */
public interface IInteraction {
}
