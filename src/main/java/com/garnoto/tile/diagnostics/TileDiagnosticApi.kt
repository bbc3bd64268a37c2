/*
 * Type the diagnostics API is injected as; it declares no members.
 */
package com.garnoto.tile.diagnostics

interface TileDiagnosticApi
