package com.renvovia.solor.viewmodel;

import java.util.List;

/**
 * The list of entries is stored by reference and may be null.
 */
public class PlotAmigoListViewModel {
	public List<PlotAmigoListViewModel$PlotAmigoPartModel> Amigos;

	public List<PlotAmigoListViewModel$PlotAmigoPartModel> getAmigos() {
		return this.Amigos;
	}

	public void setAmigos(List<PlotAmigoListViewModel$PlotAmigoPartModel> Amigos1) {
		this.Amigos = Amigos1;
	}

}
